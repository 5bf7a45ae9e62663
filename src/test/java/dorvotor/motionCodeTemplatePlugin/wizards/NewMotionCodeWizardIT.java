/*
 * Drives the registered new-project wizard end to end: it finds the wizard by id, opens it in a
 * dialog and types a project name. After finishing, it checks the project's C nature, the listed
 * template files and a byte-for-byte copy of one source file. A second finish with the same name
 * must fail and leave the dialog and file untouched.
 */
package dorvotor.motionCodeTemplatePlugin.wizards;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchWizard;
import org.eclipse.ui.PlatformUI;
import org.junit.jupiter.api.Test;

/**
 * Runs the wizard as Eclipse registers it, inside the workbench.
 */
public class NewMotionCodeWizardIT {
	/**
	 * Paths relative to the project root; each path doubles as the failure message.
	 */
	private static final String[] FILES = { "src/MotionCode.c", "src/MotionParameter.c", "src/ProgramSpecificFunctions.c",
			"inc/MotionParameter.h", "inc/ProgramSpecificFunctions.h", ".cproject", "DA5_Skript_MotionCodeDebug_2.00.py",
			"DA5_ParameterList_MotionCodeTemplate.xml", "Debug.xml", "Default_CustomerSetting.xml", "Default_Init.xml" };

	@Test
	public void finishCreatesProjectFromTemplateAndRefusesExistingName() throws Exception {
		IWorkbench workbench = PlatformUI.getWorkbench();
		IWorkbenchWizard wizard = workbench.getNewWizardRegistry()
				.findWizard("dorvotor.motionCodeTemplatePlugin.wizards.NewMotionCodeWizard").createWizard();
		wizard.init(workbench, StructuredSelection.EMPTY);
		WizardDialog dialog = new WizardDialog(workbench.getActiveWorkbenchWindow().getShell(), wizard);
		// create builds the page controls, so the name field exists but is empty and the page
		// stays incomplete.
		dialog.create();
		assertFalse(wizard.canFinish());
		((Text) ((Composite) wizard.getPages()[0].getControl()).getChildren()[1]).setText("MotionCodeIT");
		// The container's child 0 is the label and child 1 the text field; setting its text fired
		// the modify listener that marks the page complete.
		assertTrue(wizard.canFinish());
		assertTrue(wizard.performFinish());

		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject("MotionCodeIT");
		assertTrue(project.isOpen());
		assertTrue(project.getDescription().hasNature("org.eclipse.cdt.core.cnature"));
		for (String file : FILES) {
			assertTrue(project.getFile(file).exists(), file);
		}
		byte[] template = new URL(HelperClass.PLUGINURL + "/dunkerTemplate/MotionCode/src/MotionCode.c").openStream().readAllBytes();
		assertArrayEquals(template, project.getFile("src/MotionCode.c").getContents().readAllBytes());

		Display display = Display.getCurrent();
		// While the second finish shows a window titled Error, SWT still runs timers, so this
		// polls every 100 ms, closes it and otherwise re-arms itself.
		display.timerExec(100, new Runnable() {
			public void run() {
				for (Shell shell : display.getShells()) {
					if ("Error".equals(shell.getText())) {
						shell.close();
						return;
					}
				}
				display.timerExec(100, this);
			}
		});
		assertFalse(wizard.performFinish());
		assertFalse(dialog.getShell().isDisposed());
		// Unchanged contents show the refused finish did not overwrite the existing project.
		assertArrayEquals(template, project.getFile("src/MotionCode.c").getContents().readAllBytes());
		dialog.close();
	}
}
