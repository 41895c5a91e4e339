package com.valnotra.reader.data.repository.reader

import com.valnotra.common.model.BookFontStyle
import com.valnotra.reader.data.local.dao.book.BookFontDao
import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.data.model.user.UserEntity
import com.valnotra.reader.domain.session.SessionProviderImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FontRepositoryTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * An imported file is stored under the family and style its name table gives; a family the
     * user has none of comes from the app's registered fonts.
     */
    @Test
    fun importedFontIsGroupedByItsOwnFamilyAndStyle() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val session = SessionProviderImpl(app, "2.22.0", "device-1")
        val koin = GlobalContext.get() // the app's own graph
        session.saveUserId(koin.get<UserDao>().save(UserEntity(email = "reader@example.com")))
        val fonts = FontRepositoryImpl(session, koin.get<BookFontDao>())
        // res/raw/baskerville_bold.ttf is a copy of DejaVu Serif Bold
        val file = File(app.filesDir, "picked.ttf")
        File("../src/main/res/raw/baskerville_bold.ttf").copyTo(file, overwrite = true)

        val added = fonts.addFontFile(file.path).getOrThrow()

        assertEquals("DejaVu Serif", added.name)
        assertEquals(BookFontStyle.BOLD, added.style)
        assertEquals(file.path, fonts.getFontFamily("DejaVu Serif")!!.fonts[BookFontStyle.BOLD]!!.path)
        assertTrue(fonts.addFontFile(File(app.filesDir, "missing.ttf").path).isFailure)
        assertEquals(4, fonts.getFontFamily("Lora")!!.fonts.size)
    }
}
