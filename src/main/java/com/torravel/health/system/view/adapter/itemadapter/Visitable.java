/*
 * Each list item implements this to report its view type to a TypeFactory.
 */
package com.torravel.health.system.view.adapter.itemadapter;

public interface Visitable {
    int type(TypeFactory typeFactory);
}
