/*
 * Mutable message bean, serialized to JSON for notification taps and parsed back on click.
 */
package com.xy.awake.xypush.notification

import com.xy.rcdc.model.ComeInMessage

class XyReCallMessage {
     var messageId: String? = ""
     var message: String? = ""
     var title: String? = ""
     var senderId: String? = ""
     var ext = ComeInMessage()
}
