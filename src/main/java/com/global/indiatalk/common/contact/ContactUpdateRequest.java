/*
 * Request body for a contact update that pairs the target id ("contact_id") with the full
 * replacement ContactData ("contact_data"). ContactRepository.updateContact fills both fields from
 * one entity, and each stays null until it is set.
 */
package com.global.indiatalk.common.contact;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

public class ContactUpdateRequest extends BaseRequest {

    /**
     * 联系人id
     */
    @SerializedName("contact_id")
    private String mContactId = null;

    /**
     * 联系人数据
     */
    @SerializedName("contact_data")
    private ContactData mContactData = null;

    public ContactData getContactData() {
        return mContactData;
    }

    public String getContactId() {
        return mContactId;
    }

    public void setContactData(ContactData contactData) {
        mContactData = contactData;
    }

    public void setContactId(String contactId) {
        mContactId = contactId;
    }
}
