/*
 * One page of parts with a count that is 0 if never set.
 */
package com.obnovia.app.customer.api.response;

import com.obnovia.app.customer.api.vo.PartInfo;

import java.io.Serializable;
import java.util.List;

public class PartInfoRes implements Serializable {
    public int  count;

    public List<PartInfo> list;
}
