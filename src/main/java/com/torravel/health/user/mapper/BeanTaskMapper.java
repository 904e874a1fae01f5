/*
 * Maps TorraVelMission records into BeanTaskModel rows and picks each row's state label from the
 * mission flag and the completed ids held in a BeanModel.
 */
package com.torravel.health.user.mapper;

import com.torravel.health.domain.user.TorraVelMission;
import com.torravel.health.user.model.BeanModel;
import com.torravel.health.user.model.BeanTaskModel;

import java.util.ArrayList;
import java.util.List;

public class BeanTaskMapper {

    /**
     * Only the list overload sets this, yet the single-item transform reads it whenever flag is
     * not 2.
     */
    BeanModel beanModel;

    public BeanTaskModel transform(TorraVelMission source) {
        BeanTaskModel target = new BeanTaskModel();
        if (source == null) {
            return null;
        } else {
            target.id = source.getServerId();
            target.name = source.getName();
            target.bean = source.getBeanCount();
            target.content = source.getContent();
            target.logoBigIv = source.getLogoBigImage();
            target.logoIv = source.getLogoImage();
            target.flag = source.getFlag();
            if (target.flag == 2) {
                target.state = "查  看";
            } else {
                // The long id is cast to int so it boxes to Integer and can match the list's
                // entries; for example, id 7 with lists [3, 7] gives "已完成".
                if (beanModel.lists.contains((int) target.id)) {
                    target.state = "已完成";
                } else {
                    target.state = "未完成";
                }
            }
        }
        return target;
    }

    public List<BeanTaskModel> transform(BeanModel beanModel, List<TorraVelMission> sources) {
        this.beanModel = beanModel;
        List<BeanTaskModel> targets = new ArrayList<BeanTaskModel>(sources.size());
        for (TorraVelMission s : sources) {
            targets.add(transform(s));
        }
        return targets;
    }
}
