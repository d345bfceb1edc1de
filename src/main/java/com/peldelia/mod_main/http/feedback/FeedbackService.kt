package com.peldelia.mod_main.http.feedback

import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackService {
    /**
     * The action is picked by the s query value; the map goes as the body.
     */
    @POST("/?s=V1.Feedback.Add")
    fun doFeedback(@Body map: HashMap<String, Any>): LiveData<Result<Any>>
}
