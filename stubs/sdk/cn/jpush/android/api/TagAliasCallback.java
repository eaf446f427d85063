// Stand-in for the JPush SDK (cn.jpush.android.api.TagAliasCallback): not the real SDK.
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {

	/** Code 0 means the alias and tags were set. */
	void gotResult(int code, String alias, Set<String> tags);
}
