package com.valnotra.reader.domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.valnotra.reader.domain.model.book.BookType;
import com.valnotra.reader.domain.session.SessionProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FoundationTest {
    /** An upload takes only the formats the reader opens; any other file is refused. */
    @Test
    public void uploadFormatComesFromTheExtension() {
        assertEquals(BookType.EPUB, BookType.fromExtension("EPUB"));
        assertEquals(BookType.PDF, BookType.fromExtension("pdf"));
        assertNull(BookType.fromExtension("mobi"));
    }

    /** The signed-in user and token outlive the session object, as after a restart. */
    @Test
    public void sessionKeepsTheSignInAcrossRestarts() {
        Application app = RuntimeEnvironment.getApplication();
        SessionProviderImpl session = new SessionProviderImpl(app, "2.22.0", "device");
        assertNull(session.currentUserId());
        session.saveToken("token");
        session.saveUserId(7L);

        SessionProviderImpl restarted = new SessionProviderImpl(app, "2.22.0", "device");
        assertEquals("token", restarted.getAuthToken());
        assertEquals(Long.valueOf(7L), restarted.currentUserId());
    }
}
