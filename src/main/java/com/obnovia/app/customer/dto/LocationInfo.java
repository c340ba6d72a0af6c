package com.obnovia.app.customer.dto;

import java.io.Serializable;

/**
 * 定位信息，本地用 Gson 保存
 */
public class LocationInfo implements Serializable {
}
