/*
 * Result of a nearby-station query with two separate lists, station entries and map location
 * points, and no link between them.
 */
package com.obnovia.app.customer.api.response;

import com.obnovia.app.customer.api.vo.AroundStationVo;
import com.obnovia.app.customer.api.vo.LocationPointVo;

import java.io.Serializable;
import java.util.List;

public class AroundStationRes implements Serializable {
    public List<AroundStationVo> aroundStationVoList;
    public List<LocationPointVo> locationPointVoList;
}
