// Stand-in for the Easemob IM SDK: local, in-memory replacement; not the real SDK.
// Base of every message body. Serializable, because a body is passed to an activity as an extra.
package com.easemob.chat;

import java.io.Serializable;

public abstract class MessageBody implements Serializable {
}
