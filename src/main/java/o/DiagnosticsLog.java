/*
 * Formats work records into a tab-separated text table: a header line, then one line per record.
 * Each line holds the record's id, worker class name, system job id, state name, and its names and
 * tags joined with commas. The job id is looked up by record id and generation, and the names and
 * tags come from the two query objects passed in.
 */
package o;

import java.util.List;

public final class DiagnosticsLog {
  private static final String TAG;

  public static final String dump(
      WorkNameQueries idGenerator,
      AudioAttributesImplApi26 tagsManager,
      SystemIdQueries jobQuery,
      List list) {
    Integer num;
    StringBuilder sb = new StringBuilder();
    sb.append('\n');
    sb.append(" Id \t Class Name");
    sb.append("\t Job Id");
    sb.append("\t State");
    sb.append("\t Unique Name");
    sb.append("\t Tags");
    sb.append('\t');
    // Elements of list are cast to WorkRecord as the loop reads them, so any other element type
    // throws ClassCastException.
    for (WorkRecord constraintsTrackerTask : (List<WorkRecord>) list) {
      SystemIdEntry systemIdInfo =
          jobQuery.systemIdInfoFor(
              new WorkKey(
                  constraintsTrackerTask.id, constraintsTrackerTask.generation));
      // A record with no system id entry prints "null" in the Job Id column, because appending a
      // null Integer writes that text.
      if (systemIdInfo != null) {
        num = Integer.valueOf(systemIdInfo.systemId);
      } else {
        num = null;
      }
      StringBuilder sb2 = new StringBuilder("\n");
      sb2.append(constraintsTrackerTask.id);
      sb2.append("\t ");
      sb2.append(constraintsTrackerTask.workerClassName);
      sb2.append("\t ");
      sb2.append(num);
      sb2.append("\t ");
      sb2.append(constraintsTrackerTask.state.name());
      sb2.append("\t ");
      sb2.append(ReaderThemeColors.joinToString(idGenerator.namesFor(constraintsTrackerTask.id), (CharSequence) ",", null, null, 0, null, null, 62));
      sb2.append("\t ");
      sb2.append(ReaderThemeColors.joinToString(tagsManager.tagsFor(constraintsTrackerTask.id), (CharSequence) ",", null, null, 0, null, null, 62));
      sb2.append('\t');
      sb.append(sb2.toString());
    }
    String sb3 = sb.toString();
    return sb3;
  }

  static {
      String tagWithPrefix = LogTags.tagWithPrefix("DiagnosticsWrkr");
      String tag = tagWithPrefix;
      TAG = tag;
    }

  public static final String getTag() {
    return TAG;
  }
}
