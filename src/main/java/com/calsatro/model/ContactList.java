package com.calsatro.model;
public class ContactList implements java.io.Serializable {

}
