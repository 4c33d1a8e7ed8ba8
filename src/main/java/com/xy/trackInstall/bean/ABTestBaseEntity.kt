/*
 * Models an A/B-test response: a status code, a message, a request URI and a nullable map of child
 * entries keyed by string.
 */
package com.xy.trackInstall.bean

import java.util.HashMap

class ABTestBaseEntity {
    var code = 0
    var message = ""
    var request_uri = ""
    var data: HashMap<String, ABTestBaseChildDataEntity>? = null
    override fun toString(): String {
        return "ABTestBaseEntity(code=$code, data=$data, message=$message, request_uri=$request_uri)"
    }

    /**
     * Looks up the "_exp" entry and returns its id, or null when the map or that key is absent;
     * getIsolId does the same for "_isol".
     */
    fun getExpId(): String? {
        val data = data
        if (data != null) {
            val entity = data["_exp"]
            if (entity != null) {
                return entity.id
            }
        }
        return null
    }

    fun getIsolId(): String? {
        val data = data
        if (data != null) {
            val entity = data["_isol"]
            if (entity != null) {
                return entity.id
            }
        }
        return null
    }
}
