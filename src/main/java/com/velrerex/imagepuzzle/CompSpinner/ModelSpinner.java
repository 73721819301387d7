/*
 * Holds a fixed id and name pair; with no setters, both stay exactly as the constructor set them.
 */
package com.velrerex.imagepuzzle.CompSpinner;

/**
 * One spinner entry: the id reported on selection and the name shown.
 */
public class ModelSpinner {
    private String id;
    private String name;

    public ModelSpinner(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
