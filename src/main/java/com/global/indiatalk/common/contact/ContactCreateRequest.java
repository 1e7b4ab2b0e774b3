/*
 * Request body that sends contacts under the "contacts" key. setContact creates the list on first
 * use and appends rather than replaces, so each call adds one more entry.
 */
package com.global.indiatalk.common.contact;

import androidx.annotation.Nullable;

import com.global.indiatalk.common.db.entity.ContactEntity;
import com.google.gson.annotations.SerializedName;
import com.bribeza.base.network.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class ContactCreateRequest extends BaseRequest {

    @SerializedName("contacts")
    private List<ContactEntity> mContacts = null;

    /**
     * Returns the first contact that was added, or null when none was added.
     */
    @Nullable
    public ContactEntity getContact() {
        if (mContacts != null && mContacts.size() != 0) {
            return mContacts.get(0);
        }
        return null;
    }

    public void setContact(ContactEntity contactEntity) {
        if (mContacts == null) {
            mContacts = new ArrayList<>();
        }
        mContacts.add(contactEntity);
    }
}
