/*
 * Checks what the stores keep when read back through a fresh instance, so a value held only in one
 * instance's fields would fail here. It covers the customer store holding a single customer, the
 * season with its chosen show ids, feedback saved twice as one row, and timed-action values kept
 * apart by their name. It also covers chat comment counts and read counts, which are cleared by
 * different calls.
 */
package com.obverel.juice.store;

import android.content.Context;

import com.obverel.juice.model.Customer;
import com.obverel.juice.model.Feedback;
import com.obverel.juice.model.Season;
import com.obverel.showtime.store.ChatStoreImpl;
import com.obverel.showtime.store.FeedbackStoreImpl;
import com.obverel.showtime.store.TimedActionStoreImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** What the stores keep across instances, and what clearing removes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PersistenceTest {

    /**
     * Robolectric application context, shared by every store created in these tests.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void customerStoreKeepsOnlyTheLoggedInCustomer() {
        CustomerStoreImpl store = new CustomerStoreImpl(mContext);
        // With no saved customer, load returns null.
        assertNull(store.load());
        // create is given the application loaded by the content store, and the new customer
        // carries application code sampleshop.
        Customer first = store.create(new ContentStoreImpl(mContext).loadApplication());
        assertEquals("sampleshop", first.getApplicationCode());
        first.setEmail("first@example.com");
        store.save(first);
        Customer second = store.create(new ContentStoreImpl(mContext).loadApplication());
        second.setEmail("second@example.com");
        second.setTosAccepted(true);
        store.save(second);
        // Read through a new instance: the second save wins and only one Customer row exists, so
        // saving a new customer replaces the old one rather than adding to it.
        Customer loaded = new CustomerStoreImpl(mContext).load();
        assertEquals("second@example.com", loaded.getEmail());
        assertTrue(loaded.isTosAccepted());
        assertEquals(1, Customer.PIVOT.queryForAll().size());
        loaded.setCity("Milano");
        // Saving the loaded customer again updates the same single record.
        store.save(loaded);
        assertEquals("Milano", store.load().getCity());
        store.delete();
        assertNull(store.load());
    }

    @Test
    public void seasonFeedbackAndTimedActionsSurviveNewInstances() {
        Season season = new Season();
        season.setId(3);
        season.setName("Opera");
        season.setShowIds(Arrays.asList(100, 101, 130));
        // The season is saved with its chosen subset of show ids: 101 out of 100, 101 and 130.
        new SeasonStoreImpl(mContext).saveSeason(season, Collections.singletonList(101));
        SeasonStore seasons = new SeasonStoreImpl(mContext);
        assertEquals("Opera", seasons.loadSeason().getName());
        assertEquals(3, seasons.loadSeason().getShowIds().size());
        assertEquals(Collections.singletonList(101), seasons.loadChosenShowIds());
        // clear removes both the season and the chosen ids; the chosen ids then come back as an
        // empty list, not null.
        seasons.clear();
        assertNull(seasons.loadSeason());
        assertTrue(seasons.loadChosenShowIds().isEmpty());

        Feedback feedback = new Feedback();
        feedback.setRating(2);
        new FeedbackStoreImpl(mContext).save(feedback);
        feedback.setMessage("Too cold");
        // The same Feedback object is saved twice through separate instances, which leaves one row
        // holding the later message.
        new FeedbackStoreImpl(mContext).save(feedback);
        assertEquals("Too cold", new FeedbackStoreImpl(mContext).load().getMessage());
        assertEquals(1, Feedback.PIVOT.queryForAll().size());

        // Values are kept per name: the flag set under timedReview does not appear under
        // timedSurvey, and a next prompt date that was never set reads 0.
        new TimedActionStoreImpl(mContext, "timedReview").setNeverAgain(true);
        new TimedActionStoreImpl(mContext, "timedSurvey").setNextPromptDate(1234L);
        assertTrue(new TimedActionStoreImpl(mContext, "timedReview").isNeverAgain());
        assertFalse(new TimedActionStoreImpl(mContext, "timedSurvey").isNeverAgain());
        assertEquals(0L, new TimedActionStoreImpl(mContext, "timedReview").getNextPromptDate());
        assertEquals(1234L, new TimedActionStoreImpl(mContext, "timedSurvey").getNextPromptDate());
    }

    @Test
    public void chatCountsSurviveAndClearSeparately() {
        ChatStoreImpl store = new ChatStoreImpl(mContext);
        store.saveCommentCount("hamlet", 5);
        store.saveReadCount("hamlet", 3);
        ChatStoreImpl again = new ChatStoreImpl(mContext);
        assertEquals(Integer.valueOf(5), again.loadCommentCounts().get("hamlet"));
        assertEquals(3, again.loadReadCount("hamlet"));
        assertEquals(0, again.loadReadCount("other"));
        // clearChats empties the comment counts but keeps the read counts; only clearComments
        // resets the read count for hamlet to the default of 0.
        store.clearChats();
        assertTrue(store.loadCommentCounts().isEmpty());
        assertEquals(3, store.loadReadCount("hamlet"));
        store.clearComments();
        assertEquals(0, store.loadReadCount("hamlet"));
    }
}
