package com.obnovia.app.customer.component.view;

import java.util.Observer;

/**
 * 是否具备验证能力
 */
public interface Verifiable {

    /**
     * 验证
     * @return true: 交验通过, false: 校验失败
     */
    boolean verify ();

    boolean isBlank();

    /**
     * Observers use the java.util.Observer interface.
     */
    void addObserver(Observer observer);
}
