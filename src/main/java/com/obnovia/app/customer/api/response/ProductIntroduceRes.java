/*
 * One page of product introductions plus a count, which is 0 if never set.
 */
package com.obnovia.app.customer.api.response;

import com.obnovia.app.customer.api.vo.ProductIntroduce;

import java.io.Serializable;
import java.util.List;

public class ProductIntroduceRes  implements Serializable  {

    public int  count;

    public List<ProductIntroduce> list;
}
