// Stand-in for AppDynamics' EUM REST library (com.appdynamics.eum.rest), written from its callers.
package com.appdynamics.eum.rest.dto;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of a listing: {"items": [...]}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Pageable<T> {

    public List<T> items = new ArrayList<>();

    public Pageable() {
    }

    public Pageable(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return "Pageable{items=" + items + '}';
    }
}
