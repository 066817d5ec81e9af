/*
 * Callback fired when a playable course outline lesson is clicked.
 */
package app.outline;

import app.eclass.MediaType;

public interface CoursePlayListener {

    /**
     * index is the adapter position of the clicked lesson; show is false only when video_type is
     * 1.
     */
    void onCourseSelected(int index, MediaType mediaType, String fileUrl, int courseId, String covUrl,boolean show);

}
