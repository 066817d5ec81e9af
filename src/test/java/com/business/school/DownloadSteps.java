package com.business.school;

import com.google.gson.JsonObject;
import com.hjq.gson.factory.GsonFactory;

import java.util.List;

import app.media.MmkvStore;
import backend.StubServer;
import download.DownloadItem;
import download.ListHolder;

/** Shared steps of the download tests: the stand-in's video file and the app's stored download list. */
final class DownloadSteps {

    private DownloadSteps() {
    }

    /** The stand-in's URL of a file it serves (stubs/server/data-downloads.json "files"). */
    static String file(StubServer server, String name) {
        return server.url() + "files/" + name;
    }

    /** Points course 1's SD video and cover at files the stand-in serves (the player reads the duration from the query). */
    static void serveCourseVideo(StubServer server) {
        JsonObject media = server.data().getAsJsonObject("course_media").getAsJsonObject("1").getAsJsonObject("media");
        media.getAsJsonObject("video").addProperty("SD", file(server, "videos/course-1.mp4") + "?duration=300000");
        media.addProperty("cover_url", file(server, "covers/course-1.png"));
    }

    /** The downloads as the app keeps them, newest first. */
    static List<DownloadItem> stored() {
        return GsonFactory.getSingletonGson().fromJson(
                MmkvStore.getInstance().getString("download_info_str", ""), ListHolder.class).items;
    }
}
