/*
 * Renders the whole list of user-guide data models in one call.
 */
package com.torravel.health.system.view.behavior;

import com.torravel.health.system.model.UserGuideDataModel;

import java.util.List;

public interface IUserGuideView {
    void render(final List<UserGuideDataModel> models);
}
