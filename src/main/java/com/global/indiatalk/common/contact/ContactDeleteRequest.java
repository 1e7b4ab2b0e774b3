/*
 * Request body that lists contact ids to delete under "contact_ids". addContactId creates the list
 * on first use and appends to it, while setContactIds replaces the whole list.
 */
package com.global.indiatalk.common.contact;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class ContactDeleteRequest extends BaseRequest {

    @SerializedName("contact_ids")
    private List<String> mContactIds = null;

    public void addContactId(@NonNull String contactId) {
        if (mContactIds == null) {
            mContactIds = new ArrayList<>();
        }
        mContactIds.add(contactId);
    }

    /**
     * Returns null until an id has been added or a list has been set.
     */
    public List<String> getContactIds() {
        return mContactIds;
    }

    public void setContactIds(List<String> contactIds) {
        mContactIds = contactIds;
    }
}
