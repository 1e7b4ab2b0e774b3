/*
 * Holds the key under which ContactRepository stores, through YoloCache, whether the contact list
 * should be fetched from the server again.
 */
package com.global.indiatalk.common.contact;

public class ContactSyncKeys {

    public static final String SHOULD_SYNC_KEY = "sp_key_contact_should_sync_with_server";
}
