/*
 * Request object for Native/Notes/removeNotes that carries a single note_id, which stays at the
 * int default 0 if its setter is never called.
 */
package com.business.api.school;

import com.hjq.http.config.IRequestApi;

public final class DeleteNoteApi implements IRequestApi {

    private int note_id;

    @Override
    public String getApi() {
        return "Native/Notes/removeNotes";
    }

    public DeleteNoteApi setNote_id(int note_id) {
        this.note_id = note_id;
        return this;
    }
}
