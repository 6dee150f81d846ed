/*
 * Checks the RSS item DAO directly on a fresh in-memory NewsDatabase: items are inserted for two
 * serial ids, read back per id, and deleted per id.
 */
package com.jalnezo.widget.news.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.jalnezo.widget.news.data.entities.RssEntity;
import com.xxxlin.core.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import unnamed.RssDao;

/**
 * The news database keeps each RSS widget's items apart by serial id, newest first, and drops a
 * widget's items all at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NewsDatabaseTest {
    private NewsDatabase db;

    @Before
    public void setUp() {
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), NewsDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Builds an entity with only title, time and source title set; the link stays unset, which the
     * test reads back as null.
     */
    private static RssEntity item(String serialId, String title, long time) {
        RssEntity entity = new RssEntity().setTitle(title).setPubDateTime(time).setRssTitle("源");
        entity.serialId = serialId;
        return entity;
    }

    @Test
    public void itemsAreKeptPerWidgetNewestFirst() {
        RssDao dao = db.getRssDao();
        // Serial id "b" sits between "a"'s two times (150 between 100 and 200), so the per-id
        // query must filter it out rather than merely sort.
        dao.insertAll(Arrays.asList(item("a", "旧", 100), item("a", "新", 200), item("b", "别的", 150)));
        List<RssEntity> a = dao.getBySerialId("a");
        assertEquals(2, a.size());
        // Newest first: the item at 200 precedes the one at 100.
        assertEquals("新", a.get(0).getTitle());
        assertEquals("旧", a.get(1).getTitle());
        assertNull(a.get(0).getLink());

        dao.deleteBySerialId("a");
        assertEquals(0, dao.getBySerialId("a").size());
        assertEquals(1, dao.getBySerialId("b").size());
        // Deleting with a null serial id matches nothing, so "b"'s row survives.
        dao.deleteBySerialId(null);
        assertEquals(1, dao.getBySerialId("b").size());
    }
}
