/*
 * Holds the ChatAdapter it was built with, but onClick never reads it, so a location tap ends
 * here.
 */
package com.kd.logic.adapter;

import android.view.View;

/**
 * Click handler that accepts clicks and does nothing.
 */
class NoOpLocationClickListener implements View.OnClickListener
{
  final ChatAdapter adapter;

  NoOpLocationClickListener(ChatAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v)
  {
  }
}
