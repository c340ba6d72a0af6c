/*
 * One page of notice messages; count is a primitive int, so it is 0 if never set.
 */
package com.obnovia.app.customer.api.response;

import com.obnovia.app.customer.api.vo.CustomerNoticeMsg;

import java.io.Serializable;
import java.util.List;

public class NoticeMsgRes implements Serializable {

    public int  count;

    public List<CustomerNoticeMsg> list;
}
