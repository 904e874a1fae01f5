/*
 * Keeps check state on the RemindMember objects themselves and matches people by userId, so every
 * change goes through setChecked, which walks all groups. Child taps arrive through onChildClick
 * because the constructor registers the adapter as the list's child-click listener. Group boxes
 * use their own listener, set in getGroupView. After each change, notifyDataSetChanged redraws the
 * rows.
 */
package com.torravel.health.airhealth.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import com.torravel.health.R;
import com.torravel.health.airhealth.model.CircleMemberGroupModel;
import com.torravel.health.airhealth.model.RemindMember;
import com.torravel.health.databinding.AirChooseUserItemChildBinding;
import com.torravel.health.databinding.AirChooseUserItemGroupBinding;
import com.torravel.health.other.image.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Circle members in groups, each checkable: the pickers of members to remind in a topic and of
 * friends to invite into a circle. A member row's tap toggles the member; a group's box checks or
 * clears the whole group. A person listed in several groups is checked in all of them at once.
 */
public class CircleMemberExpandableAdapter extends BaseExpandableListAdapter implements ExpandableListView.OnChildClickListener {

    private final Context context;
    /**
     * The list is kept by reference, so the check flags set here land on the caller's member
     * objects.
     */
    private final List<CircleMemberGroupModel> groups;

    public CircleMemberExpandableAdapter(Context context, List<CircleMemberGroupModel> groups, ExpandableListView listView) {
        this.context = context;
        this.groups = groups;
        // Removing the default indicator leaves the arrow drawn in getGroupView as the only
        // expansion mark.
        listView.setGroupIndicator(null);
        listView.setOnChildClickListener(this);
    }

    /** The checked members, each person once, in list order. */
    public List<RemindMember> getCheckedMembers() {
        List<RemindMember> checked = new ArrayList<>();
        for (CircleMemberGroupModel group : groups) {
            for (RemindMember m : group.members) {
                // Duplicates are detected by userId. For example, user 7 checked in groups A and B
                // is returned once, as A's entry.
                if (m.checked && !contains(checked, m.userId)) {
                    checked.add(m);
                }
            }
        }
        return checked;
    }

    private static boolean contains(List<RemindMember> members, long userId) {
        for (RemindMember m : members) {
            if (m.userId == userId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flag on every entry with that userId in every group, which keeps all of one
     * person's entries in step.
     */
    private void setChecked(long userId, boolean checked) {
        for (CircleMemberGroupModel group : groups) {
            for (RemindMember m : group.members) {
                if (m.userId == userId) {
                    m.checked = checked;
                }
            }
        }
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        RemindMember m = getChild(groupPosition, childPosition);
        // The new state is the tapped entry's flag inverted, and it is then applied to all of that
        // person's entries.
        setChecked(m.userId, !m.checked);
        notifyDataSetChanged();
        return true;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).members.size();
    }

    @Override
    public CircleMemberGroupModel getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public RemindMember getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).members.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list does not use ids to
        // follow items across changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is rebound through a binding over its existing view rather than inflated
        // again.
        AirChooseUserItemGroupBinding row = convertView == null
                ? AirChooseUserItemGroupBinding.inflate(LayoutInflater.from(context), parent, false)
                : AirChooseUserItemGroupBinding.bind(convertView);
        final CircleMemberGroupModel group = getGroup(groupPosition);
        row.name.setText(group.name);
        row.groupIv.setImageResource(isExpanded ? R.drawable.arrow_inner_up : R.drawable.arrow_inner_down);
        // An empty group starts from false, so its box shows unchecked. Otherwise any unchecked
        // member clears it: members checked, checked, unchecked give false.
        boolean all = !group.members.isEmpty();
        for (RemindMember m : group.members) {
            all &= m.checked;
        }
        row.state.setChecked(all);
        // The listener is set anew on each draw, so it acts on the group this recycled row now
        // shows.
        row.state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs, the CheckBox has already toggled itself, so isChecked
                // is the state to apply to every member.
                boolean checked = ((CheckBox) v).isChecked();
                for (RemindMember m : group.members) {
                    setChecked(m.userId, checked);
                }
                notifyDataSetChanged();
            }
        });
        return row.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        AirChooseUserItemChildBinding row = convertView == null
                ? AirChooseUserItemChildBinding.inflate(LayoutInflater.from(context), parent, false)
                : AirChooseUserItemChildBinding.bind(convertView);
        RemindMember m = getChild(groupPosition, childPosition);
        // Gender 0 gets the woman placeholder avatar and any other value gets the man placeholder.
        ImageUtils.displayImage(m.avatarUrl, row.head, m.gender == 0 ? R.drawable.avatar_woman : R.drawable.avatar_man);
        row.name.setText(m.name);
        row.state.setChecked(m.checked);
        return row.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
