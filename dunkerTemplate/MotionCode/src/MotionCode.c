#include "MotionParameter.h"
#include "ProgramSpecificFunctions.h"

/* Entry function of the motion program. */
void MotionCode(void)
{
	MotionParameterInit();
	ProgramSpecificFunctionsInit();
	/* Write the motion program here. */
}
