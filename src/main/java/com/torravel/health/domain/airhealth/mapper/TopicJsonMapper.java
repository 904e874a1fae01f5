/*
 * Builds a Topic from a server JSON object. It copies the topic's counters and flags, the author
 * fields nested under user_info, the image list, the users who liked it, and the replies. Replies
 * come as groups, and each group is a thread. Gson maps each reply using the reply date format,
 * and then author flags from the reply's own user_info are laid on top. Every child record gets
 * the topic's serverId, so topic_id must be read first.
 */
package com.torravel.health.domain.airhealth.mapper;

import com.torravel.health.domain.airhealth.Topic;
import com.torravel.health.domain.airhealth.TopicImage;
import com.torravel.health.domain.airhealth.TopicPraiseUser;
import com.torravel.health.domain.airhealth.TopicReply;
import com.torravel.health.domain.base.mapper.BaseJsonMapper;
import com.torravel.health.domain.other.date.DateUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class TopicJsonMapper
  extends BaseJsonMapper<Topic> {
  /**
   * 话题回复的解析器，日期格式为 yyyy-MM-dd HH:mm:ss
   */
  private Gson replayGson;

  public TopicJsonMapper() {
    // TopicReply dates must use this exact pattern, which is also the pattern given to DateUtils
    // for updated_at.
    replayGson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
  }

  @Override
  public Topic transform(JsonObject json) {
    //解析作者信息
    JsonObject authorInfoJson = json.get("user_info").getAsJsonObject();
    Topic topic = new Topic();

    // topic_id, content, the three counts, collect_flag, like_flag, essence, updated_at and
    // user_info are read without a has check. A missing key among them fails the whole parse.
    topic.setServerId(json.get("topic_id").getAsLong());
    topic.setContent(json.get("content").getAsString());
    // Optional keys are guarded against both absence and JSON null. When a guard fails, the setter
    // is not called, so Topic keeps its default.
    if (json.has("club_name") && !json.get("club_name").isJsonNull()) {
      topic.setCircleName(json.get("club_name").getAsString());
    }
    if (json.has("club_id") && !json.get("club_id").isJsonNull()) topic.setCircleId(json.get("club_id").getAsLong());
    if (json.has("measurement_id") && !json.get("measurement_id").isJsonNull()) topic.setMeasuredDataId(json.get("measurement_id").getAsLong());
    topic.setPraiseCount(json.get("like_count").getAsInt());
    topic.setReplyCount(json.get("review_count").getAsInt());
    topic.setCollectCount(json.get("collect_count").getAsInt());
    // Flags are true only for 1; for example, collect_flag 2 is false.
    boolean isCollectFlag = (json.get("collect_flag").getAsInt() == 1);
    topic.setIsCollect(isCollectFlag);
    topic.setIsPraise(json.get("like_flag").getAsInt() == 1);
    // gender is narrowed to a byte; values outside -128..127 would wrap.
    topic.setAuthorGender(authorInfoJson.get("gender").getAsByte());
    topic.setAuthorAvatar(authorInfoJson.get("avatar").getAsString());
    topic.setAuthorName(authorInfoJson.get("account_name").getAsString());
    topic.setAuthorId(authorInfoJson.get("user_id").getAsLong());

    topic.setAuthorRoleType(authorInfoJson.get("role_type").getAsInt());

    // grade_level is checked for presence only, so a JSON null value would still throw in
    // getAsInt.
    if(authorInfoJson.has("grade_level"))
    topic.setAuthorLevel(authorInfoJson.get("grade_level").getAsInt());

    // A missing author flag counts as 0.
    topic.setAuthorManageFlag(authorInfoJson.has("manage_flag") ? authorInfoJson.get("manage_flag").getAsInt() : 0);
    topic.setAuthorVerifyFlag(authorInfoJson.has("verify_flag") ? authorInfoJson.get("verify_flag").getAsInt() : 0);
    topic.setAuthorClubFlag(authorInfoJson.has("club_flag") ? authorInfoJson.get("club_flag").getAsInt() : 0);
    topic.setAuthorExpertFlag(authorInfoJson.has("expert_flag") ? authorInfoJson.get("expert_flag").getAsInt() : 0);
    topic.setUpdateTime(DateUtils.stringToDate(json.get("updated_at").getAsString(), "yyyy-MM-dd HH:mm:ss"));
    if (json.has("hot"))
      topic.setIsHot(json.get("hot").getAsInt() == 1);

    if (json.has("top"))
      topic.setIsTop(json.get("top").getAsInt() == 1);

    topic.setIsEssence(json.get("essence").getAsInt() == 1);

    if (json.has("topic_type") && !json.get("topic_type").isJsonNull())
      topic.setTopicType(json.get("topic_type").getAsByte());

    if (json.has("img_flag"))
      topic.setImageFlag(json.get("img_flag").getAsInt() == 1);

    //这里解析图片列表
    List<TopicImage> imagers = new ArrayList<>();

    // Each image keeps its enlarged and thumbnail URLs and is linked back to the topic by its
    // serverId.
    if (json.has("img_list")) {
      JsonArray images = json.get("img_list").getAsJsonArray();

      if (images != null && images.size() != 0) {
        for (int i = 0; i < images.size(); i++) {
          JsonObject image = images.get(i).getAsJsonObject();
          TopicImage topicImage = new TopicImage();
          topicImage.setTopicId(topic.getServerId());
          topicImage.setLargeUrl(image.get("enlarge").getAsString());
          topicImage.setThumbUrl(image.get("thumb").getAsString());
          imagers.add(topicImage);
        }
      }
    }

    // The list is set even when it is empty, so getImageList sees an empty list rather than a
    // missing one when img_list is absent.
    topic.setImageList(imagers);

    //解析点赞用户列表
    List<TopicPraiseUser> praiseUsers = new ArrayList<>();
    // Each like entry must carry account_name, role_type and user_id; none of them is
    // null-checked.
    if (json.has("like_list")) {
      JsonArray likeList = json.getAsJsonArray("like_list");
      for (JsonElement likeElement : likeList) {
        JsonObject likeInfo = likeElement.getAsJsonObject();
        TopicPraiseUser praiseUser = new TopicPraiseUser();
        praiseUser.setTopicId(topic.getServerId());
        praiseUser.setName(likeInfo.get("account_name").getAsString());
        praiseUser.setRoleType(likeInfo.get("role_type").getAsInt());
        praiseUser.setUserId(likeInfo.get("user_id").getAsLong());
        praiseUsers.add(praiseUser);
      }
    }

    topic.setPraiseUsers(praiseUsers);

    //最后解析回复列表
    List<TopicReply> topicReplies = new ArrayList<>();
    // review_list is an array of groups, and each group is an array of replies whose first entry
    // heads the thread. For example, a group [A(id 10), B(id 11), C(id 12)] gives B and C a
    // groupId of 10, and A keeps whatever Gson set.
    if (json.has("review_list")) {
      JsonArray topicReplyGroupList = json.getAsJsonArray("review_list");
      for (JsonElement topicReplyGroup : topicReplyGroupList) {
        JsonArray tagTopicReplies = topicReplyGroup.getAsJsonArray();

        //每组的第一条回复
        TopicReply first = null;
        for (int i = 0; i < tagTopicReplies.size(); i++) {
          JsonObject tagTopicReply = tagTopicReplies.get(i).getAsJsonObject();

          // getAsJsonObject returns null when the key is absent, and that is what the check below
          // relies on.
          JsonObject userInfo = tagTopicReply.getAsJsonObject("user_info");
          TopicReply reply = replayGson.fromJson(tagTopicReply, TopicReply.class);
          //user_info 可能不存在
          if(userInfo != null) {
            // When user_info is present, all four flags must be in it and not null, because each
            // one is read with getAsInt.
            reply.setExpertFlag(userInfo.get("expert_flag").getAsInt());
            reply.setClubFlag(userInfo.get("club_flag").getAsInt());
            reply.setManageFlag(userInfo.get("manage_flag").getAsInt());
            reply.setVerifyFlag(userInfo.get("verify_flag").getAsInt());
          }
          if (i == 0) {
            first = reply;
          } else {
            //后续回复归入第一条回复的分组
            reply.setGroupId(first.getServerId());
          }
          reply.setTopicId(topic.getServerId());

          // Every reply must carry an img_list array, since a missing key makes getAsJsonArray
          // return null. Only the first image's enlarged URL is kept.
          if (tagTopicReply.getAsJsonArray("img_list").size() > 0) {
            JsonObject node = tagTopicReply.getAsJsonArray("img_list").get(0).getAsJsonObject();
            reply.setImageUrl(node.get("enlarge").getAsString());
          }
          // Replies from all groups are flattened into one list in input order, and groupId keeps
          // the threading.
          topicReplies.add(reply);
        }
      }
    }
    topic.setReplys(topicReplies);

    return topic;
  }
}
