// Stand-in for the Umeng update SDK (com.umeng.update.UpdateResponse): not the real SDK. The
// callers only pass it along, and the stand-in's update check never finds an update to describe.
package com.umeng.update;

/**
 * Has no fields, unlike Umeng's, which describes the new version.
 */
public class UpdateResponse {
}
