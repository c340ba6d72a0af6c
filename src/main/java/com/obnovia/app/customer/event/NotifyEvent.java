/*
 * Carries a single EventTypeEnum, which only the constructor sets.
 */
package com.obnovia.app.customer.event;

/**
 * EventBus 通知事件
 */
public class NotifyEvent {

    public EventTypeEnum eventType;

    public NotifyEvent(EventTypeEnum eventType) {
        this.eventType = eventType;
    }
}
