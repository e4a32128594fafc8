/*
 * Wraps the user's travellers as a list of Contacts, returned as-is.
 */
package com.calsatro.model;

import java.util.List;

/**
 * The user's travellers.
 */
public class ContactList {
    private List<Contacts> list;

    public List<Contacts> getList() {
        return list;
    }
}
