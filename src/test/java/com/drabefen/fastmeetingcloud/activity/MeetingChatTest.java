package com.drabefen.fastmeetingcloud.activity;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeetingChatTest extends InMeetingTest {
    @Test
    public void opens() throws Exception {
        assertNotNull(activity);
    }
}
