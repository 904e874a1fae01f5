package com.torravel.health.system;

import static com.torravel.health.system.SystemTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torravel.health.domain.mooddiary.MoodDiary;
import com.torravel.health.domain.mooddiary.repository.DiaryRepository;
import com.torravel.health.mooddiary.mapper.DiaryModelMapper;
import com.torravel.health.mooddiary.model.DiaryImageModel;
import com.torravel.health.mooddiary.model.DiaryModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.ApiServer;

/**
 * The rule the diary's photos rest on (DiaryRepository, as DiaryCase drives it through the
 * mapper): the ids the server hands out go to the photos that have none yet, in order; a kept
 * photo keeps its id when the diary is edited.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoodDiaryJobTest {
    private final DiaryModelMapper mapper = new DiaryModelMapper();
    private long userId;

    @Before
    public void setUp() throws Exception {
        userId = Long.parseLong(SystemTestSupport.startServerAndLogIn("13900000021"));
    }

    @After
    public void tearDown() {
        ApiServer.stop();
    }

    private static DiaryImageModel image(String name) {
        DiaryImageModel image = new DiaryImageModel();
        image.enlarge = name;
        image.thumb = name;
        return image;
    }

    private DiaryModel save(DiaryModel diary, boolean add) throws Exception {
        MoodDiary entity = mapper.transformToEntity(diary);
        return mapper.transform(await(add ? DiaryRepository.INSTANCE.addDiary(mapper.transformToAjaxParams(diary), entity)
                : DiaryRepository.INSTANCE.editDiary(mapper.transformToAjaxParams(diary), entity)));
    }

    @Test
    public void serverIdsGoToTheNewPhotosOnlyInOrder() throws Exception {
        DiaryModel diary = new DiaryModel();
        diary.userId = userId;
        diary.content = "今天体重降了一点";
        diary.images.add(image("a.jpg"));
        diary.images.add(image("b.jpg"));

        DiaryModel added = save(diary, true);
        assertTrue(added.serverId > 0);
        long first = added.images.get(0).serverId;
        long second = added.images.get(1).serverId;
        assertTrue(first > 0 && second > 0);
        assertNotEquals(first, second);

        // edited: the first photo taken out, a third one added after the kept one
        added.removeImage(0);
        added.images.add(image("c.jpg"));
        DiaryModel edited = save(added, false);
        assertEquals(added.serverId, edited.serverId);
        assertEquals(second, (long) edited.images.get(0).serverId);
        long third = edited.images.get(1).serverId;
        assertTrue(third > 0);
        assertNotEquals(first, third);
        assertNotEquals(second, third);
    }
}
