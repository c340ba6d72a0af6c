/*
 * Static helpers that build a LoginCustomerInfo from a login response or a customer-info object,
 * convert between comma-separated strings, lists and arrays, format numbers and string resources,
 * and check string arguments. Both copyCustomer overloads fill the same fields; the first takes
 * the token from the response, the second from the caller. The helpers return null, not an empty
 * value, for null or empty input, so callers must check for null. getFormatValue needs
 * RunningContext.sAppContext to be set before it is called.
 */
package com.obnovia.app.customer.utils;

import android.text.TextUtils;

import com.obnovia.app.customer.RunningContext;
import com.obnovia.app.customer.api.response.CustomerLoginRes;
import com.obnovia.app.customer.api.vo.CustomerInfoVo;
import com.obnovia.app.customer.dto.LoginCustomerInfo;

import java.util.Arrays;
import java.util.List;

/**
 * Useful Tools
 */
public class YHUtils {

    /**
     * copy LoginCustomerInfo from CustomerLoginRes
     */
    public static LoginCustomerInfo copyCustomer(CustomerLoginRes customerLoginRes) {
        LoginCustomerInfo customer = new LoginCustomerInfo();
        customer.loginToken = customerLoginRes.customerToken;
        customer.customerId = customerLoginRes.customerId;
        customer.customerName = customerLoginRes.customerName;
        customer.customerPwd = customerLoginRes.customerPwd;
        customer.customerTel = customerLoginRes.customerTel;
        customer.customerRole = customerLoginRes.customerRole;
        // Only the list reference is assigned, so the response and the result share one list
        // object.
        customer.vehicleVinList = customerLoginRes.vehicleStateList;

        return customer;
    }

    /**
     * copy LoginCustomerInfo from CustomerInfoVo
     */
    public static LoginCustomerInfo copyCustomer(String loginToken, CustomerInfoVo customerInfoRes) {
        LoginCustomerInfo customer = new LoginCustomerInfo();
        customer.loginToken = loginToken;
        customer.customerId = customerInfoRes.customerId;
        customer.customerName = customerInfoRes.customerName;
        customer.customerPwd = customerInfoRes.customerPwd;
        customer.customerTel = customerInfoRes.customerTel;
        customer.customerRole = customerInfoRes.customerRole;
        // Same sharing as the other overload: later changes to the customer-info list show through
        // in the result.
        customer.vehicleVinList = customerInfoRes.vehicleStateList;

        return customer;
    }

    /**
     * copy list to String[]
     */
    public static String[] listConvertToArray(List<String> list) {
        // An empty list gives null rather than a zero-length array.
        if (list == null || list.size() == 0) {
            return null;
        }
        String[] arrays = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            arrays[i] = list.get(i);
        }
        return arrays;
    }

    /**
     * Change comma separated string to list
     */
    public static List<String> strConvertToList(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // split drops trailing empty parts and keeps spaces, so "a, b," gives ["a", " b"].
        String[] strings = str.split(",");

        // Arrays.asList is fixed-size, so add or remove on the result throws
        // UnsupportedOperationException.
        return Arrays.asList(strings);
    }

    /**
     * format the string resource with the given arguments
     */
    public static String getFormatValue(int resId, Object... args) {
        String src = RunningContext.sAppContext.getString(resId);
        return String.format(src, args);
    }

    /**
     * whether all the values are non-null and non-empty
     */
    public static boolean validParams(String... params) {
        // With no arguments the loop never runs and the method returns true.
        for (String str : params) {
            if (str == null || str.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    /**
     * format double to string with six decimals
     */
    public static String doubleToString(Double value) {
        if (value == null) {
            return null;
        }
        // Formats in the default locale, so 1.5 may print as "1.500000" or "1,500000".
        return String.format("%.6f", value);
    }

    /**
     * trim the string
     */
    public static String trim(String str) {
        return str == null ? null : str.trim();
    }

    public static void main(String[] args) {
        System.out.println(validParams("1", "2"));
    }
}
