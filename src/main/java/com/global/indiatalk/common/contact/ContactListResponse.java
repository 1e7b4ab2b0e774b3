package com.global.indiatalk.common.contact;

import com.global.indiatalk.common.db.entity.PriceCoursePremature_2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response body for the add and get calls. contacts stays null when the JSON lacks the field.
 */
public class ContactListResponse {

    @SerializedName("contacts")
    private List<PriceCoursePremature_2> contacts = null;

    public void setContacts(List<PriceCoursePremature_2> contacts) {
        this.contacts = contacts;
    }

    public List<PriceCoursePremature_2> getContacts() {
        return contacts;
    }
}
