/*
 * Checks the two-step upload that the signed-in app makes through S3FileUploader. requestUploadUrl
 * gets a signed form from the backend, and uploadFile posts the file with that form. The file is
 * then fetched back from the form's public URL, and the content type and bytes served must match
 * what was posted.
 */
package app.network

import com.calnovex.patient.AppDriver
import com.calnovex.questionnaire.core.questions.S3FileUploader
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.BackendStandIn
import java.io.File

/** A file upload as the signed-in app makes it: a signed form from the backend, then the form post. */
@RunWith(RobolectricTestRunner::class)
class FileUploadTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopKoin()

    @Test
    fun thePostedFileIsServedAtTheFormsPublicUrl() = runBlocking {
        val backend = AppDriver.backend
        val account = BackendStandIn.Account("user-" + System.nanoTime(), "up${System.nanoTime()}@patient.test", "Uma Loader", "secret1", "ORTIZ123")
        AppDriver.signIn(account)
        val uploader = GlobalContext.get().get<S3FileUploader>()
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70, 0, -1, -39)) }

        val form = uploader.requestUploadUrl(account.userId, "", "jpg", "image/jpeg")
        val posted = uploader.uploadFile(form, photo, "image/jpeg")

        // The form post answers 204 with no body, so the content is checked by fetching the file
        // back.
        assertEquals(204, posted.code())
        // A new OkHttpClient, with none of the app's interceptors, fetches the public URL.
        val served = OkHttpClient().newCall(Request.Builder().url(form.publicUrl).build()).execute()
        assertEquals("image/jpeg", served.header("Content-Type"))
        assertArrayEquals(photo.readBytes(), served.body!!.bytes())
    }
}
