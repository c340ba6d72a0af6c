/*
 * Kinds of events; only one exists, for vehicle updates.
 */
package com.obnovia.app.customer.event;

public enum EventTypeEnum {

    VEHICLE_UPDATE;

}
