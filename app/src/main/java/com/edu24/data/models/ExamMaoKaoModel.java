/*
 * Holds a stage's e-papers and its mock exams, with the mock exams split into an unfinished list
 * and an already-finished list.
 */
package com.edu24.data.models;

import com.edu24.data.server.entity.StageEPaper;
import com.edu24.data.server.entity.StageMoKao;
import java.io.Serializable;
import java.util.List;

public class ExamMaoKaoModel implements Serializable {
    public List<StageEPaper> mStageEPapers;
    public List<StageMoKao> mUnFinishedMoKaoList;
    public List<StageMoKao> mAlreadyFinishedMoKaoList;
}
