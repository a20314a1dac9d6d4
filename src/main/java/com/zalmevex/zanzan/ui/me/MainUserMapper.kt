/*
 * Turns a raw HTTP reply into a pair of MainParameter counters and a flat list of MainUser
 * entries. MeRequester.mainData applies it through Rx map, and it uses that requester's shared
 * Gson to parse each level's user array. Levels 1, 2 and 3 are read in that order, so all level-1
 * users come first in the list.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.ui.home.data.model.MainParameter
import com.zalmevex.zanzan.ui.home.data.model.MainUser
import com.zalmevex.zanzan.ui.home.data.model.UserRequest
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response
import java.util.ArrayList

internal class MainUserMapper(private val requester: MeRequester)
    : Function<Response<ResponseBody>, Pair<MainParameter, List<MainUser>>>{
    override fun apply(it: Response<ResponseBody>): Pair<MainParameter, List<MainUser>> {
        // A non-successful HTTP code yields a default MainParameter and an empty list instead of a
        // parse.
        return if(it.isSuccessful){
            val dataJsonObject = JSONObject(it.body()?.string())
            val dataJsonString =dataJsonObject.optString("data")
            // The "data" field is read as text and parsed again for each key; a missing key gives
            // an empty string, which the blank checks below skip.
            val level1Nearby = JSONObject(dataJsonString).optString("1")
            val level2Nearby = JSONObject(dataJsonString).optString("2")
            val level3Nearby = JSONObject(dataJsonString).optString("3")
            // refresh falls back to 1 when absent, and the unread counts fall back to 0.
            val step = JSONObject(dataJsonString).optInt("refresh", 1)
            val meetMessageCount = JSONObject(dataJsonString).optInt("meet_unread")
            val friendMessageCount = JSONObject(dataJsonString).optInt("friend_unread")
            val parameter = MainParameter(step, meetMessageCount, friendMessageCount)
            val lavelType = UserRequestListType().type
            val users = ArrayList<MainUser>()
            if (level1Nearby.isNotBlank()){
                val level1List = requester.gson.fromJson<List<UserRequest>>(level1Nearby, lavelType)
                level1List.forEach {
                    // The third argument tags the level. Each user also gets a fresh random number
                    // from 10000 to 99999 inclusive, so mapping the same reply twice gives
                    // different numbers.
                    users.add(MainUser(it.user.lat, it.user.lng, 1, it.user.id, it.user.headimg, (10000..99999).random(), it.user.im_id))
                }
            }
            if (level2Nearby.isNotBlank()){
                val level2List = requester.gson.fromJson<List<UserRequest>>(level2Nearby, lavelType)
                level2List.forEach {
                    users.add(MainUser(it.user.lat, it.user.lng, 2, it.user.id, it.user.headimg, (10000..99999).random(), it.user.im_id))
                }
            }
            if (level3Nearby.isNotBlank()){
                val level3List = requester.gson.fromJson<List<UserRequest>>(level3Nearby, lavelType)
                level3List.forEach {
                    users.add(MainUser(it.user.lat, it.user.lng, 3, it.user.id, it.user.headimg, (10000..99999).random(), it.user.im_id))
                }
            }
            Pair(parameter, users)
        }else{
            Pair(MainParameter(), listOf())
        }
    }
}
