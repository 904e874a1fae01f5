package com.torravel.health.airhealth.view.behavior;

import com.torravel.health.airhealth.model.CircleMember;
import com.torravel.health.other.widget.titlebar.TitleBar;

import java.util.List;

/** A circle's member list as its presenter sees it. */
public interface SelfCircleView {

    void setMembers(List<CircleMember> members);

    /** The member at position was removed from the circle. */
    void removeMember(int position);

    TitleBar getTitleBar();
}
