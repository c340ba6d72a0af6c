/*
 * One station in a nearby-station result; coordinates and distance arrive as strings, so any
 * arithmetic on them needs parsing first.
 */
package com.obnovia.app.customer.api.vo;

import java.io.Serializable;

public class AroundStationVo implements Serializable {
    public Integer id;
    public String stationNo;
    public String stationName;
    public String stationContacts;
    public String stationTel;
    public String stationLongitude;
    public String stationLatitude;
    public String distance;
}
