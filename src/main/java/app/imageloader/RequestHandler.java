/*
 * Handler that runs loader callbacks on the looper it is given, branching on message.what. Message
 * 3 cancels one action's target, while 8 and 13 carry lists that are walked in order, completing
 * each fetch task or resuming each action through that item's own loader. Any other value raises
 * AssertionError, so every sender must use one of these three codes.
 */
package app.imageloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;

final class RequestHandler extends Handler {
   RequestHandler(Looper looper) {
      super(looper);
   }

   @Override
   public void handleMessage(Message message) {
      switch(message.what) {
      case 3:
         ImageAction action = (ImageAction)message.obj;
         if(action.getLoader().loggingEnabled) {
            // Logged only when the action's loader has logging switched on.
            Utils.log("Main", "canceled", action.request.logId(), "target got garbage collected");
         }

         action.loader.performCancel(action.getTarget());
         return;
      case 8:
         List tasks = (List)message.obj;
         int taskCount = tasks.size();

         for(int index = 0; index < taskCount; ++index) {
            ImageFetchTask task = (ImageFetchTask)tasks.get(index);
            task.loader.complete(task);
         }

         return;
      case 13:
         List actions = (List)message.obj;
         int actionCount = actions.size();

         for(int index = 0; index < actionCount; ++index) {
            ImageAction batchAction = (ImageAction)actions.get(index);
            batchAction.loader.resumeAction(batchAction);
         }

         return;
      default:
         throw new AssertionError("Unknown handler message received: " + message.what);
      }
   }
}
