package com.torravel.health.domain.airhealth.mapper;

import com.torravel.health.domain.airhealth.Topic;
import com.torravel.health.domain.airhealth.TopicImage;
import com.torravel.health.domain.airhealth.TopicPraiseUser;
import com.torravel.health.domain.airhealth.TopicReply;
import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

import p4.f_2;
import p4.g_2;
import p4.i_2;
import p4.l_2;
import p4.o_2;

/**
 * Builds a Topic together with its images, like users and replies. Each child copies the topic's
 * serverId as its topicId.
 */
public class TopicJsonMapper
  extends BaseJsonMapper<Topic> {
  /**
   * 话题回复的解析器，日期格式为 yyyy-MM-dd HH:mm:ss
   */
  private f_2 replayGson;

  public TopicJsonMapper() {
    // Built once with the reply date pattern and reused for every reply.
    replayGson = new g_2().c("yyyy-MM-dd HH:mm:ss").b();
  }

  @Override
  public Topic transform(o_2 json) {
    //解析作者信息
    o_2 authorInfoJson = json.p("user_info").f();
    Topic topic = new Topic();

    // Set first because images, like users and replies below copy it as their topicId.
    topic.setServerId(json.p("topic_id").h());
    topic.setContent(json.p("content").i());
    if (json.t("club_name") && !json.p("club_name").k()) {
      topic.setCircleName(json.p("club_name").i());
    }
    if (json.t("club_id")) topic.setCircleId(json.p("club_id").h());
    if (json.t("measurement_id") && !json.p("measurement_id").k()) topic.setMeasuredDataId(json.p("measurement_id").h());
    topic.setPraiseCount(json.p("like_count").d());
    topic.setReplyCount(json.p("review_count").d());
    topic.setCollectCount(json.p("collect_count").d());
    boolean isCollectFlag = (json.p("collect_flag").d() == 1);
    topic.setIsCollect(isCollectFlag);
    topic.setIsPraise(json.p("like_flag").d() == 1);
    topic.setAuthorGender(authorInfoJson.p("gender").b());
    topic.setAuthorAvatar(authorInfoJson.p("avatar").i());
    topic.setAuthorName(authorInfoJson.p("account_name").i());
    topic.setAuthorId(authorInfoJson.p("user_id").h());

    topic.setAuthorRoleType(authorInfoJson.p("role_type").d());

    // grade_level, hot, top, topic_type and img_flag are optional, and Topic keeps its own
    // defaults when they are absent.
    if(authorInfoJson.t("grade_level"))
    topic.setAuthorLevel(authorInfoJson.p("grade_level").d());

    // Missing author flags are stored as 0.
    topic.setAuthorManageFlag(authorInfoJson.t("manage_flag") ? authorInfoJson.p("manage_flag").d() : 0);
    topic.setAuthorVerifyFlag(authorInfoJson.t("verify_flag") ? authorInfoJson.p("verify_flag").d() : 0);
    topic.setAuthorClubFlag(authorInfoJson.t("club_flag") ? authorInfoJson.p("club_flag").d() : 0);
    topic.setAuthorExpertFlag(authorInfoJson.t("expert_flag") ? authorInfoJson.p("expert_flag").d() : 0);
    // Uses the same date pattern as the reply converter.
    topic.setUpdateTime(DateUtils.stringToDate(json.p("updated_at").i(), "yyyy-MM-dd HH:mm:ss"));
    if (json.t("hot"))
      topic.setIsHot(json.p("hot").d() == 1);

    if (json.t("top"))
      topic.setIsTop(json.p("top").d() == 1);

    // essence is read without a presence check, unlike hot and top.
    topic.setIsEssence(json.p("essence").d() == 1);

    if (json.t("topic_type") && !json.p("topic_type").k())
      topic.setTopicType(json.p("topic_type").b());

    if (json.t("img_flag"))
      topic.setImageFlag(json.p("img_flag").d() == 1);

    //这里解析图片列表
    List<TopicImage> imagers = new ArrayList<>();

    if (json.t("img_list")) {
      i_2 images = json.p("img_list").e();

      // An empty or missing image list still leaves an empty, non-null image list on the topic.
      if (images != null && images.size() != 0) {
        for (int i = 0; i < images.size(); i++) {
          o_2 image = images.o(i).f();
          TopicImage topicImage = new TopicImage();
          topicImage.setTopicId(topic.getServerId());
          topicImage.setLargeUrl(image.p("enlarge").i());
          topicImage.setThumbUrl(image.p("thumb").i());
          imagers.add(topicImage);
        }
      }
    }

    topic.setImageList(imagers);

    //解析点赞用户列表
    List<TopicPraiseUser> praiseUsers = new ArrayList<>();
    if (json.t("like_list")) {
      i_2 likeList = json.q("like_list");
      for (l_2 likeElement : likeList) {
        o_2 likeInfo = likeElement.f();
        TopicPraiseUser praiseUser = new TopicPraiseUser();
        praiseUser.setTopicId(topic.getServerId());
        praiseUser.setName(likeInfo.p("account_name").i());
        praiseUser.setRoleType(likeInfo.p("role_type").d());
        praiseUser.setUserId(likeInfo.p("user_id").h());
        praiseUsers.add(praiseUser);
      }
    }

    topic.setPraiseUsers(praiseUsers);

    //最后解析回复列表
    List<TopicReply> topicReplies = new ArrayList<>();
    if (json.t("review_list")) {
      i_2 topicReplyGroupList = json.q("review_list");
      for (l_2 topicReplyGroup : topicReplyGroupList) {
        // Each review_list element is one reply group. Example: a group A, B, C stores B and C
        // with groupId set to A's serverId, and A keeps no groupId from here.
        i_2 tagTopicReplies = topicReplyGroup.e();

        //每组的第一条回复
        TopicReply first = null;
        for (int i = 0; i < tagTopicReplies.size(); i++) {
          o_2 tagTopicReply = tagTopicReplies.o(i).f();

          o_2 userInfo = tagTopicReply.r("user_info");
          TopicReply reply = replayGson.j(tagTopicReply, TopicReply.class);
          //user_info 可能不存在
          if(userInfo != null) {
            reply.setExpertFlag(userInfo.p("expert_flag").d());
            reply.setClubFlag(userInfo.p("club_flag").d());
            reply.setManageFlag(userInfo.p("manage_flag").d());
            reply.setVerifyFlag(userInfo.p("verify_flag").d());
          }
          // i == 0 always runs before any later index, so first is set before it is read below.
          if (i == 0) {
            first = reply;
          } else {
            //后续回复归入第一条回复的分组
            reply.setGroupId(first.getServerId());
          }
          reply.setTopicId(topic.getServerId());

          // Only the first image of a reply is kept, as its enlarge url.
          if (tagTopicReply.q("img_list").size() > 0) {
            o_2 node = tagTopicReply.q("img_list").o(0).f();
            reply.setImageUrl(node.p("enlarge").i());
          }
          topicReplies.add(reply);
        }
      }
    }
    topic.setReplys(topicReplies);

    return topic;
  }
}
