package com.torravel.health.airhealth.view.behavior;

/** The member search as its presenter sees it. */
public interface SearchMemberView {

    /** The member at position of the results was removed from the circle. */
    void onMemberDeleted(int position);
}
