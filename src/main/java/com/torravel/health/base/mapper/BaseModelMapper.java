/*
 * Base for mapping entities to models. The list overload maps each element in order and returns
 * null for a null list.
 */
package com.torravel.health.base.mapper;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelMapper<M,E> {
    public abstract M transform(E entity);

    public List<M> transform (List<E> entities) {
        if(entities == null) return null;
        List<M> models = new ArrayList<>(entities.size());

        for(E entity: entities) {
            models.add(transform(entity));
        }

        return models;
    }
}
