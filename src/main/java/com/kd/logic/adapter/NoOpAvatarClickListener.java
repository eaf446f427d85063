/*
 * Holds the ChatAdapter it was built with, but onClick never reads it, so an avatar tap ends here.
 */
package com.kd.logic.adapter;

import android.view.View;

/**
 * Click handler that accepts clicks and does nothing.
 */
class NoOpAvatarClickListener implements View.OnClickListener
{
  final ChatAdapter adapter;

  NoOpAvatarClickListener(ChatAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v)
  {
  }
}
