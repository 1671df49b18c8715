/*
 * Plain holder for an integer id and a name, with getters and setters. The id stays 0 when the
 * object is built with the empty or the name-only constructor.
 */
package com.telrania.backgroundChanger;

public class RateDatabase {


    int _id;
    String _name;

    // Empty constructor
    public RateDatabase() {

    }

    // constructor
    public RateDatabase(int id, String name) {
        this._id = id;
        this._name = name;

    }

    // constructor
    public RateDatabase(String name) {
        this._name = name;
    }

    // getting ID
    public int getID() {
        return this._id;
    }

    // setting id
    public void setID(int id) {
        this._id = id;
    }

    // getting name
    public String getName() {
        return this._name;
    }

    // setting name
    public void setName(String name) {
        this._name = name;
    }

}
