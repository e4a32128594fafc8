/*
 * Carries three string lists named pass, notPass and undetermined, each with a plain getter and
 * setter.
 */
package com.calsatro.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ApplyConfirm implements Serializable {

    /**
     * Each list starts empty, so its getter returns a non-null list until a setter replaces it.
     * Setters keep the caller's list itself, so later edits on either side are shared.
     */
    private ArrayList<String> pass = new ArrayList<>();
    private ArrayList<String> notPass = new ArrayList<>();

    public ArrayList<String> getUndetermined() {
        return undetermined;
    }

    public void setUndetermined(ArrayList<String> undetermined) {
        this.undetermined = undetermined;
    }

    private ArrayList<String> undetermined = new ArrayList<>();
    public ArrayList<String> getPass() {
        return pass;
    }

    public void setPass(ArrayList<String> pass) {
        this.pass = pass;
    }

    public ArrayList<String> getNotPass() {
        return notPass;
    }

    public void setNotPass(ArrayList<String> notPass) {
        this.notPass = notPass;
    }
}
