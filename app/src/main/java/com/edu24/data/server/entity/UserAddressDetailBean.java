/*
 * A user's address: contact details, region ids, address parts plus the full address, a status,
 * and an isDefault flag with its getter.
 */
package com.edu24.data.server.entity;

import java.io.Serializable;

public class UserAddressDetailBean implements Serializable {
    public String address;
    public String addressDetail;
    public String name;
    public String email;
    public long id;
    public String mobile;
    public String fullAddress;
    public boolean isDefault;
    public int provinceId;
    public int cityId;
    public int countyId;
    public int status;

    public String getFullAddress() {
        return fullAddress;
    }

    public boolean isDefault() {
        return isDefault;
    }
}
